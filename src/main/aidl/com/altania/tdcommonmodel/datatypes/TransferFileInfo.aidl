package com.altania.tdcommonmodel.datatypes;

parcelable TransferFileInfo;
