/*
 * Holds three Strings, server_name, server_username and server_role_name, each behind a plain
 * getter and setter with no checks, so any of them reads null until set.
 */
package com.garbefen.mmk.keystore.http.message.result;

public class ServiceProviderResult {

    /**
     * server_name : 哈哈
     */
    private String server_name;
    /**
     * Nothing in this class ties server_username to server_name; each is set on its own.
     */
    private String server_username;
    private String server_role_name;

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getServer_username() {
        return server_username;
    }

    public void setServer_username(String server_username) {
        this.server_username = server_username;
    }

    public String getServer_role_name() {
        return server_role_name;
    }

    public void setServer_role_name(String server_role_name) {
        this.server_role_name = server_role_name;
    }
}
