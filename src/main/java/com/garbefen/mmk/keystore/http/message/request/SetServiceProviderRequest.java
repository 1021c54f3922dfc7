/*
 * Request naming a service provider by its server_username string, which is null until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class SetServiceProviderRequest {
    private String server_username;

    public String getServer_username() {
        return server_username;
    }

    public void setServer_username(String server_username) {
        this.server_username = server_username;
    }
}
