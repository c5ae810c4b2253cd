package com.altania.tddataaccessmodel.utils;

public class StorageParams {
}
