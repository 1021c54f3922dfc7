/*
 * Request holding a card code id and a project id. The header shows sample values of 1, yet both
 * fields are strings that start as null.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class QueryVipCardAppointInfoRequest {

    /**
     * code_id : 1
     * project_id : 1
     */

    private String code_id;
    private String project_id;

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }
}
