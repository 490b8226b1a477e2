/*
 * Gson model of the profile answer, with nested card, discount, reservation, preference and social
 * data, each mapped from its JSON key.
 */
package com.weltarex.estet.api.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weltarex.estet.api.model.bonuses.Bonus;
import com.weltarex.estet.api.model.register.Preference;

import java.util.List;

/**
 * The client's profile. Java, so callers may read it both as properties and through getCard() /
 * getNumber().
 */
public class ProfileResponse {
    @SerializedName("first_name") @Expose public String firstName;
    @SerializedName("last_name") @Expose public String lastName;
    @SerializedName("email") @Expose public String email;
    @SerializedName("phone") @Expose public String phone;
    /** Unread answers in all question threads, as text. */
    @SerializedName("messages_unread") @Expose public String messagesUnread;
    /**
     * Null when the answer has no "card" key; getCard returns this field as is.
     */
    @SerializedName("card") @Expose public Card card;
    /**
     * Null, not empty, when the key is missing.
     */
    @SerializedName("discounts") @Expose public List<Discount> discounts;
    @SerializedName("reservations") @Expose public Reservations reservations;
    /**
     * Same Preference model as registration uses: a name and an on/off value.
     */
    @SerializedName("preferences") @Expose public List<Preference> preferences;
    @SerializedName("social") @Expose public List<Social> social;

    public Card getCard() {
        return card;
    }

    public static class Card {
        @SerializedName("number") @Expose public String number;
        /**
         * Deposit amount kept as text exactly as sent under the key "deposite".
         */
        @SerializedName("deposite") @Expose public String deposite;
        @SerializedName("bonuses") @Expose public List<Bonus> bonuses;

        public String getNumber() {
            return number;
        }
    }

    /** Discount in percent for one department. */
    public static class Discount {
        @SerializedName("title") @Expose public String title;
        /**
         * A Java int, so an absent key leaves 0 rather than null.
         */
        @SerializedName("discount") @Expose public int discount;
    }
}
