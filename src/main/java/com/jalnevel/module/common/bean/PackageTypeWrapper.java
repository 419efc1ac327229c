package com.jalnevel.module.common.bean;

import lombok.Data;

/** A package type as a tab; check marks the chosen tab. */
@Data
public class PackageTypeWrapper {
    private final EnumPackageType packageType;
    private Boolean check = false;
}
