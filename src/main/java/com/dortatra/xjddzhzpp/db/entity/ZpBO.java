/*
 * Pairs a subject with its option rows. Both fields start null, and setDetails keeps the very list
 * it is given rather than a copy.
 */
package com.dortatra.xjddzhzpp.db.entity;

import java.util.List;

/**
 * A subject together with its options.
 */
public class ZpBO {
    private Zp zp;
    private List<ZpDetail> details;

    public Zp getZp() {
        return zp;
    }

    public void setZp(Zp zp) {
        this.zp = zp;
    }

    public List<ZpDetail> getDetails() {
        return details;
    }

    public void setDetails(List<ZpDetail> details) {
        this.details = details;
    }
}
