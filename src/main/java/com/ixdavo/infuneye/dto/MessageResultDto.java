/*
 * Wraps a list of MessageDto entries under a type label. The field is named EnumType, but its
 * accessors expose it under the JavaBeans property name enumType, and the list is returned as
 * stored rather than copied.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;
import java.util.List;

public class MessageResultDto implements Serializable {
    private String EnumType;
    private List<MessageDto> messageForCenterVOList;

    public String getEnumType() {
        return EnumType;
    }

    public void setEnumType(String enumType) {
        EnumType = enumType;
    }

    public List<MessageDto> getMessageForCenterVOList() {
        return messageForCenterVOList;
    }

    public void setMessageForCenterVOList(List<MessageDto> messageForCenterVOList) {
        this.messageForCenterVOList = messageForCenterVOList;
    }
}
