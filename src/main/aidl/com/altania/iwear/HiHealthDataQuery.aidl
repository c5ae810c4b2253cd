package com.altania.iwear;

parcelable HiHealthDataQuery;
