package com.garbefen.mmk.keystore.base;

/**
 *
 * BaseModel是一个标记接口 ,
 * 任何继承了它的子类  (相当于)也返回Model 父类类型
 */

public interface BaseModel {
}
