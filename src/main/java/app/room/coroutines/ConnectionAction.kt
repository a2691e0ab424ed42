/*
 * Calls block with the connection itself when kind is 0, returning Unit, or otherwise with the
 * connection's c() result, returning the block's value.
 */
package app.room.coroutines

import J0.RawConnectionAccessor
import J0.o_2
import k0.b_2

class ConnectionAction(
    val kind: Int,
    val connection: Any,
    val block: (Any?) -> Any?,
) {
    suspend fun run(): Any? = when (kind) {
        0 -> {
            block.invoke(connection as b_2)
            Unit
        }
        else -> block.invoke((connection as o_2 as RawConnectionAccessor).c())
    }
}
