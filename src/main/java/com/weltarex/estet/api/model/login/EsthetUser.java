package com.weltarex.estet.api.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in client as the login answer gives it. Java fields, so Kotlin callers may pass the
 * values on as platform types.
 */
public class EsthetUser {
    @SerializedName("id") @Expose public Integer id;
    @SerializedName("remote_id") @Expose public String remoteId;
    @SerializedName("first_name") @Expose public String firstName;
    @SerializedName("middle_name") @Expose public String middleName;
    @SerializedName("last_name") @Expose public String lastName;
    @SerializedName("email") @Expose public String email;
    @SerializedName("card_number") @Expose public String cardNumber;
    @SerializedName("birthday") @Expose public String birthday;
    @SerializedName("phone") @Expose public String phone;
    @SerializedName("token") @Expose public String token;
    @SerializedName("created_at") @Expose public String createdAt;
    @SerializedName("updated_at") @Expose public String updatedAt;
    @SerializedName("first_login") @Expose public boolean firstLogin;
    /** "user" for a client, "master" for a master answering in a thread. */
    @SerializedName("type") @Expose public String type;
}
