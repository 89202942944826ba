/*
 * Keeps a HashMap from each key to the node the AbstractCache base creates for it, so findNode,
 * contains and ceil answer by hash lookup. putIfAbsent and remove update both the base and this
 * map, keeping them in step.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HashCache<K,V> extends AbstractCache<K,V> {
    private HashMap<K,CacheNode<K,V>> nodes = new HashMap<>();
    //根据key返回对应的node
    @Override
    protected CacheNode<K,V> findNode(K key) {
        return nodes.get(key);
    }
    //根据key返回节点关联的条目
    public Map.Entry<K,V> ceil(K key) {
        Map.Entry<K,V> entry = null;
        if (contains(key)) {
            // Returns the entry held in the node's previous link; an absent key yields null.
            entry = this.nodes.get(key).previous;
        }
        return entry;
    }
    //判断所用的nodes是否含有指定key的node
    public boolean contains(K key) {
        return nodes.containsKey(key);
    }
    @Override
    public V putIfAbsent(K key, V value) {
        V oldValue;
        CacheNode<K,V> node = findNode(key);
        // An existing key keeps its value, and that value is returned. Only a new key goes through
        // putNode; the new node is indexed here and null is returned.
        if (node != null) {
            oldValue = node.value;
        } else {
            oldValue = null;
            this.nodes.put(key,  putNode(key, value));
        }
        return oldValue;
    }
    //移除所用的指定key的node
    @Override
    public V remove(K key) {
        V value = super.remove(key);
        // The map entry is dropped after the base removal, so both stay in step.
        this.nodes.remove(key);
        return value;
    }
}
