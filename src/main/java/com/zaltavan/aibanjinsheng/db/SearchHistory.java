/*
 * greenDAO entity for one saved search text, tagged with a type and a user id and stored in
 * SEARCH_HISTORY by SearchHistoryDao.
 */
package com.zaltavan.aibanjinsheng.db;

/**
 * One search text, per type and user.
 */
public class SearchHistory {

    /**
     * Null until insert, when the DAO sets the generated row id.
     */
    private Long id;
    private String type;
    private String userID;
    private String content;

    /**
     * Parameter order matches columns 0 to 3 as read by SearchHistoryDao.readEntity.
     */
    public SearchHistory(Long id, String type, String userID, String content) {
        this.id = id;
        this.type = type;
        this.userID = userID;
        this.content = content;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserID() {
        return this.userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
