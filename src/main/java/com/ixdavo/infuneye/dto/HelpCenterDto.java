/*
 * Serializable record for a help entry: an id plus descriptive, ordering, type, usage-flag and
 * creator/editor fields. Every field is a nullable String with a plain getter and setter, and none
 * is parsed or validated.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;

public class HelpCenterDto implements Serializable {

    private String id;


    /**
     * 描述
     */

    private String serDec;
    /**
     * Creator and creation time are kept as text, so no date format is enforced; the editor fields
     * below work the same way.
     */
    private String serCreator;
    private String serCreatTime;
    private String serName;
    /**
     * The order value is a String, so if entries are compared by it as text, "10" sorts before
     * "9".
     */
    private String serOrder;
    private String serType;
    private String serEditTime;
    private String serEditor;
    /**
     * The usage flag is text as well, so any value, or null, passes through unchanged.
     */
    private String serIsUse;


    public String getSerEditTime() {
        return serEditTime;
    }

    public void setSerEditTime(String serEditTime) {
        this.serEditTime = serEditTime;
    }

    public String getSerEditor() {
        return serEditor;
    }

    public void setSerEditor(String serEditor) {
        this.serEditor = serEditor;
    }

    public String getSerIsUse() {
        return serIsUse;
    }

    public void setSerIsUse(String serIsUse) {
        this.serIsUse = serIsUse;
    }

    public String getSerDec() {
        return serDec;
    }

    public void setSerDec(String serDec) {
        this.serDec = serDec;
    }

    public String getSerCreator() {
        return serCreator;
    }

    public void setSerCreator(String serCreator) {
        this.serCreator = serCreator;
    }

    public String getSerCreatTime() {
        return serCreatTime;
    }

    public void setSerCreatTime(String serCreatTime) {
        this.serCreatTime = serCreatTime;
    }

    public String getSerName() {
        return serName;
    }

    public void setSerName(String serName) {
        this.serName = serName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerOrder() {
        return serOrder;
    }

    public void setSerOrder(String serOrder) {
        this.serOrder = serOrder;
    }

    public String getSerType() {
        return serType;
    }

    public void setSerType(String serType) {
        this.serType = serType;
    }
}
