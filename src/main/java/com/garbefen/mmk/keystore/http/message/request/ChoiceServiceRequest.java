/*
 * Fixed paging: page "1" with the largest int as the page size.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class ChoiceServiceRequest {
    private String page = "1";
    private String pageSize = String.valueOf(Integer.MAX_VALUE);
}
