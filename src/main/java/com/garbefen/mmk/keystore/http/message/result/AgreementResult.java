/*
 * Holds the details returned for an agreement: its URL, an apply status, a butler's name and
 * phone, a contract id and a sign time. Plain getters and setters expose each field with no checks
 * or conversions.
 */
package com.garbefen.mmk.keystore.http.message.result;

public class AgreementResult {

    private String agreement_url;
    /**
     * An int code that reads 0 when never set.
     */
    private int apply_status;
    private String butler_name;
    private String butler_phone;
    private String contract_id;
    /**
     * Stored as a long with no unit defined here; it reads 0 when never set.
     */
    private long sign_time;

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public long getSign_time() {
        return sign_time;
    }

    public void setSign_time(long sign_time) {
        this.sign_time = sign_time;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public int getApply_status() {
        return apply_status;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public String getButler_name() {
        return butler_name;
    }

    public void setButler_name(String butler_name) {
        this.butler_name = butler_name;
    }

    public String getButler_phone() {
        return butler_phone;
    }

    public void setButler_phone(String butler_phone) {
        this.butler_phone = butler_phone;
    }
}
