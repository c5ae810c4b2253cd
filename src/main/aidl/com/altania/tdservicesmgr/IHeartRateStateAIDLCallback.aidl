package com.altania.tdservicesmgr;


interface IHeartRateStateAIDLCallback {

}
