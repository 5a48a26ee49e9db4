package com.example.fullenergy.eventbus;

//验证结束事件
public class VerifyFinish {
}
