package com.garbefen.mmk.keystore.bean;

/**
 * A reward earned from the user's team.
 */
public class TeamRewardBean {
}
