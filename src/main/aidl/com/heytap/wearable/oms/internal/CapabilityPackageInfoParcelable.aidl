package com.heytap.wearable.oms.internal;

parcelable CapabilityPackageInfoParcelable;
