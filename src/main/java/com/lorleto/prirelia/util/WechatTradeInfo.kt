package com.lorleto.prirelia.util

/**
 * The WeChat trade data of an order (CreateOrderResponse.tradeInfo, JSON): type is a WxTradeType
 * value; an ORDER carries the PayReq fields, a CONTRACT the mini-program to open for signing.
 */
data class WechatTradeInfo(
    val type: Int = 0,
    val appId: String? = null,
    val mchId: String? = null,
    val prepayId: String? = null,
    val packageValue: String? = null,
    val nonce: String? = null,
    val timestamp: Long = 0L,
    val sign: String? = null,
    val username: String? = null,
    val path: String? = null,
    val miniProgramType: String? = null,
)
