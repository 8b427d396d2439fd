/*
 * Walks a 32-way trie of nested arrays in both directions, caching in path the node at each level
 * from the root down to the leaf of the current index, with one 5-bit group of the index per
 * level. next and previous refill path only from the level where a carry or borrow changed a
 * group, and reachedEnd marks index == size while path still holds the last leaf.
 */
package immutable.trie

class TrieIterator(root: Array<Any?>, startIndex: Int, size: Int, height: Int) : BaseTrieIterator(startIndex, size) {
    var depth = 0
    var path: Array<Any?>? = null
    var reachedEnd = false
    init {
        depth = height
        // Starting at size caches the path of the last element, so a first previous() can read it
        // without refilling.
        val offset = if (startIndex == size) 1 else 0
        reachedEnd = offset != 0
        path = arrayOfNulls(height)
        path?.set(0, root)
        fillPath(startIndex - offset, 1)
    }

    fun currentElement(): Any? {
        // The leaf is path[depth - 1], and the low 5 bits of index select its slot.
        val i = index and 0x1f
        val array = path?.get(depth - 1) as Array<Any>
        return array[i]
    }

    override fun next(): Any? {
        if (!hasNext()) {
            throw NoSuchElementException()
        } else {
            val element = currentElement()
            this.index = this.index+1
            if (this.index == size) {
                reachedEnd = true
            } else {
                // 找出低位连续为 0 的层数，从发生进位的那一层开始重建路径
                var i = 0
                while (true) {
                    if (((this.index shr i) and 0x1f) == 0) {
                        i += 5
                        continue
                    }
                    if (i > 0) {
                        // Example with depth 3: index 31 to 32 gives i = 5, so only level 2 is
                        // refilled, with path[2] = path[1][1].
                        fillPath(this.index, depth - 1 - i/5+1)
                    }
                    break
                }
            }
            return element
        }
    }

    override fun previous(): Any? {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        } else {
            index -= 1
            // Path still points at the last leaf, which holds the new index, so nothing is
            // refilled.
            if (reachedEnd) {
                reachedEnd = false
            } else{
                // 找出低位连续为 0x1f 的层数，从发生借位的那一层开始重建路径
                var i = 0
                while(true){
                    if (((index shr i) and 0x1f) == 0x1f) {
                        i += 5
                    } else {
                        if (i > 0) {
                            fillPath(index,( depth - 1) - i/5+1)
                        }
                        break
                    }
                }
            }
            return currentElement()
        }
    }

    fun fillPath(pathIndex: Int, startLevel: Int) {
        var shift = (depth - startLevel) * 5
        var level =  startLevel
        while (level < depth) {
            val   array = path!!
            val   parent = array[level - 1] as Array<Any?>
            array[level] = parent[(pathIndex shr shift) and 0x1f]
            shift -= 5
            level++
        }
    }

}
