/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions), which Maven Central does not serve: one permission's answer. */
package com.tbruyelle.rxpermissions;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
