/*
 * Keeps one participant's row as plain strings. The identity fields (id, player and team names,
 * joining number) have only getters, while rank, kills and winning also have setters, so results
 * can be written onto a player that is already loaded.
 */
package com.evrovex.matches.models;

/**
 * Gson model of a player (or team) joined to a match, with rank, kills and winning once played.
 */
public class Player {

    private String player_id;
    private String player_name;
    private String team_name;
    private String joining_no;
    /**
     * Rank, kills and winning are text, not numbers; code that sorts or sums them must parse them
     * and allow for null.
     */
    private String rank;
    private String kills;
    private String winning;

    public String getPlayerId() {
        return player_id;
    }

    public String getPlayerName() {
        return player_name;
    }

    public String getTeamName() {
        return team_name;
    }

    public String getJoining_no() {
        return joining_no;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getKills() {
        return kills;
    }

    public void setKills(String kills) {
        this.kills = kills;
    }

    public String getWinning() {
        return winning;
    }

    public void setWinning(String winning) {
        this.winning = winning;
    }
}
