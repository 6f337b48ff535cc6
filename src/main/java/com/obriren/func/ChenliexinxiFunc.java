package com.obriren.func;

/**
 * 陈列信息提交的界面
 */
public abstract class ChenliexinxiFunc extends BaseNavigationFunc{
}
