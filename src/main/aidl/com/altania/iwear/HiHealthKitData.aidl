package com.altania.iwear;

parcelable HiHealthKitData;
