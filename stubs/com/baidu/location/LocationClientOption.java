// Stand-in for Baidu location's LocationClientOption: request settings, unused as no locating is done here.
package com.baidu.location;

public class LocationClientOption {
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }
}
