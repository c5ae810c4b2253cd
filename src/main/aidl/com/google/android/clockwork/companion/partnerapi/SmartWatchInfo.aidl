package com.google.android.clockwork.companion.partnerapi;

parcelable SmartWatchInfo;
