package unnamed

/**
 * 蓝牙卡片恢复的一步：是否遇到过不可用状态，以及对应的动作列表。
 */
data class CardBluetoothRecoveryStep(val sawUnavailable: Boolean, val actions: List<Pair<String, CardBluetoothRecoveryAction>>)
