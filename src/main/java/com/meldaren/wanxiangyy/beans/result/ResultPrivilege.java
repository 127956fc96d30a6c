package com.meldaren.wanxiangyy.beans.result;

/**
 * 会员特权项；文案与背景由本地资源决定，目前不读取任何字段
 */
public class ResultPrivilege {
}
