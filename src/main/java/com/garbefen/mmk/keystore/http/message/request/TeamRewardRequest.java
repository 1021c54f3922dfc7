/*
 * Carries one role string for a request; the field has no access modifier, so classes in the same
 * package can read it directly.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class TeamRewardRequest {
    String role;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
