package com.altania.tdbtsdk.btdatatype.datatype;

parcelable BluetoothDeviceNode;
