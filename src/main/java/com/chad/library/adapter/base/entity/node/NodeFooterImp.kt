package com.chad.library.adapter.base.entity.node

/**
 * Implemented by a node that may own a footer node; null means it has none.
 */
interface NodeFooterImp {
    val footerNode: com.chad.library.adapter.base.entity.node.BaseNode?
}
