package com.zomato.gamification.trivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The trivia server's status: its clock, which the lobby counts down against. */
public class TriviaServerStatusResponseData implements Serializable {

    @Expose
    @SerializedName("current_server_timestamp")
    private Long currentServerTimestamp;

    /** The server's time (as it sends it); null when it sent none. */
    public Long getCurrentServerTimestamp() {
        return currentServerTimestamp;
    }
}
