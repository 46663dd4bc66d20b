package com.dortatra.xjddzhzpp.db.entity;

/**
 * One row of zp_detail_tb: an option of the subject whose id is fid.
 */
public class ZpDetail {
    /**
     * Only the option name can be read back; id and fid are set but have no getters.
     */
    private Integer id;
    private Integer fid;
    private String optionName;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
