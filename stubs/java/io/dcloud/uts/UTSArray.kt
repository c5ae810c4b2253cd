// Stand-in for the DCloud UTS runtime (io.dcloud.uts): the JS-like array the plugins use, an
// ArrayList indexed by any Number, with the JS methods they call.
package io.dcloud.uts

open class UTSArray<T> : ArrayList<T>() {
    val length: Number
        get() = size

    operator fun get(index: Number): T = get(index.toInt())

    fun push(vararg items: T): Number {
        addAll(items)
        return size
    }

    fun slice(start: Number = 0, end: Number = size): UTSArray<T> {
        val from = position(start)
        val to = position(end)
        val out = UTSArray<T>()
        if (from < to) out.addAll(subList(from, to))
        return out
    }

    fun splice(start: Number, deleteCount: Number): UTSArray<T> {
        val from = position(start)
        val to = minOf(size, from + maxOf(0, deleteCount.toInt()))
        val removed = slice(from, to)
        subList(from, to).clear()
        return removed
    }

    fun concat(vararg others: List<T>): UTSArray<T> {
        val out = slice()
        others.forEach { out.addAll(it) }
        return out
    }

    fun findIndex(predicate: (T) -> Boolean): Number = indexOfFirst(predicate)

    private fun position(index: Number): Int {
        val i = index.toInt()
        return if (i < 0) maxOf(0, size + i) else minOf(i, size)
    }

    override fun toString(): String = toJson(this).toString()

    companion object {
        fun isArray(value: Any?): Boolean = value is List<*>
    }
}

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray<T>().also { it.addAll(items) }

fun <T> utsArrayOf(vararg items: T): UTSArray<T> = _uA(*items)

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject =
    UTSJSONObject().also { obj -> pairs.forEach { obj[it.first] = it.second } }
