package com.altania.tddevicemgr.dmsdatatype.datatype;

parcelable DeviceCommand;
