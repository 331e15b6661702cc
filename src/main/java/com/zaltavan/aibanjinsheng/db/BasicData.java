/*
 * Plain entity for one BASIC_DATA row, mapped by BasicDataDao: a nullable id plus name, version
 * and data strings. The no-argument constructor leaves every field null.
 */
package com.zaltavan.aibanjinsheng.db;

public class BasicData {

    /**
     * Null until the row is inserted; BasicDataDao.updateKeyAfterInsert then sets it to the new
     * row id.
     */
    private Long id;

    private String iName;

    private String iVersion;

    private String iData;


    public BasicData(Long id, String iName, String iVersion, String iData) {
        this.id = id;
        this.iName = iName;
        this.iVersion = iVersion;
        this.iData = iData;
    }

    public BasicData() {
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIName() {
        return this.iName;
    }

    public void setIName(String iName) {
        this.iName = iName;
    }

    public String getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(String iVersion) {
        this.iVersion = iVersion;
    }

    public String getIData() {
        return this.iData;
    }

    public void setIData(String iData) {
        this.iData = iData;
    }

}
