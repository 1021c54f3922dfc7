package com.garbefen.mmk.keystore.bean;

import java.util.List;

/**
 * A reward offer valid until due_time (seconds since the epoch), with the plans to choose from.
 */
public class RewardBean {
    private long due_time;
    private List<PlanBean> plan;

    public long getDue_time() {
        return due_time;
    }

    public void setDue_time(long due_time) {
        this.due_time = due_time;
    }

    public List<PlanBean> getPlan() {
        return plan;
    }

    public void setPlan(List<PlanBean> plan) {
        this.plan = plan;
    }

    /**
     * One plan of a reward.
     */
    public static class PlanBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
