package com.heytap.wearable.oms.common;

parcelable Status;
