/*
 * Plain data holder for a subject row. Each boxed field stays null until its setter runs, and
 * every getter returns the field as stored, with no checks or defaults.
 */
package com.dortatra.xjddzhzpp.db.entity;

/**
 * One row of zp_tb: a subject of the wheel.
 */
public class Zp {
    private Integer id;
    private String subjectName;
    private Integer systemFlag;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getSystemFlag() {
        return systemFlag;
    }

    public void setSystemFlag(Integer systemFlag) {
        this.systemFlag = systemFlag;
    }
}
