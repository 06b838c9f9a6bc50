/*
 * Gson model of one match. Its server fields are snake_case, and numbers and flags such as fee,
 * is_free and max_players are kept as strings. Most fields are read-only. Only joined_teams,
 * is_joined, joining_no and pos have setters, so only those can change after loading.
 */
package com.evrovex.matches.models;

/**
 * Gson model of a tournament match. pos is its place in the list, kept when it is passed on as JSON.
 */
public class Match {

    private String id;
    private String type;
    private String mode;
    private String map;
    private String date;
    private String body;
    private String fee;
    private String is_free;
    private String prize_type;
    private String kill_prize;
    private String rank_prize;
    private String max_players;
    private String joined_teams;
    private String is_joined;
    private String joining_no;
    private String status;
    private String room_id;
    private String room_pass;
    private String winners;
    private String yt_link;
    private String err;
    /**
     * Unlike the string fields this is an int, so it reads 0 until setPos is called if the JSON
     * omits it.
     */
    private int pos;
    /**
     * Both load-more flags have no setters and stay false unless the JSON sets them.
     */
    private boolean show_btn_load_more;
    private boolean show_prog_load_more;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMode() {
        return mode;
    }

    public String getMap() {
        return map;
    }

    public String getDate() {
        return date;
    }

    public String getBody() {
        return body;
    }

    public String getFee() {
        return fee;
    }

    public String getIsFree() {
        return is_free;
    }

    public String getPrizeType() {
        return prize_type;
    }

    public String getKillPrize() {
        return kill_prize;
    }

    public String getRankPrize() {
        return rank_prize;
    }

    public String getMaxPlayers() {
        return max_players;
    }

    public String getJoinedTeams() {
        return joined_teams;
    }

    public void setJoinedTeams(String joined_teams) {
        this.joined_teams = joined_teams;
    }

    public String getIsJoined() {
        return is_joined;
    }

    public void setIsJoined(String is_joined) {
        this.is_joined = is_joined;
    }

    /**
     * Gson reads the field directly, so this accessor's underscore name does not affect parsing.
     */
    public String getJoining_no() {
        return joining_no;
    }

    public void setJoining_no(String joining_no) {
        this.joining_no = joining_no;
    }

    public String getStatus() {
        return status;
    }

    public String getRoomId() {
        return room_id;
    }

    public String getRoomPass() {
        return room_pass;
    }

    public String getWinners() {
        return winners;
    }

    public String getYtLink() {
        return yt_link;
    }

    public String getErr() {
        return err;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isShowBtnLoadMore() {
        return show_btn_load_more;
    }

    public boolean isShowProgLoadMore() {
        return show_prog_load_more;
    }
}
