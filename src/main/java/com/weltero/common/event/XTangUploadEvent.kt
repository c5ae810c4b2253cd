package com.weltero.common.event

//上传血糖事件 测量成功后调用
class XTangUploadEvent
