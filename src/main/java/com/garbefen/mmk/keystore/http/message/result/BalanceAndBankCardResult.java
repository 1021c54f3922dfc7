/*
 * Returns the withdrawable balance and the user's bank cards, as a list of BankCard entries and a
 * User that holds the coin balance. A reader takes the balance from getUser().getCoin() and the
 * cards from getBankCard(). Each card id is a string, like card_id in WalletWithdrawRequest.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 可提现余额和银行卡
 */
public class BalanceAndBankCardResult {

    /**
     * bankCard is null until set, so a missing list and an empty list are two different cases for
     * a reader.
     */
    private List<BankCard> bankCard;
    private User user;

    public List<BankCard> getBankCard() {
        return bankCard;
    }

    public void setBankCard(List<BankCard> bankCard) {
        this.bankCard = bankCard;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class BankCard {

        private String id;
        private String bankName;
        private String cardNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }
    }

    public static class User {

        /**
         * coin is the balance held as a string, so its decimal form is kept as given.
         */
        private String coin;

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }
}
