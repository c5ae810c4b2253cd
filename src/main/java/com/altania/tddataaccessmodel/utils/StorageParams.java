package com.altania.tddataaccessmodel.utils;

/**
 * Options of a stored value; values are stored in plain SharedPreferences, so there are none yet.
 */
public class StorageParams {
}
