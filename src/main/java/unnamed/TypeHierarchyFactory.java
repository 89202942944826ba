/*
 * Gson factory that hands out one adapter for a base type and every subtype of it. For any other
 * requested type it returns null, which makes Gson move on to its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

final class TypeHierarchyFactory implements TypeAdapterFactory {
  final Class<?> typeHierarchy;
  final TypeAdapter<?> adapter;

  TypeHierarchyFactory(Class<?> typeHierarchy,
                               TypeAdapter<?> adapter) {
    this.typeHierarchy = typeHierarchy;
    this.adapter = adapter;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(
      Gson context,
      TypeToken<T> type) {
    final Class<? super T> requestedType = type.getRawType();

    // For example, with Number as the hierarchy, a request for Integer passes, while one for
    // String gets null.
    if (!typeHierarchy.isAssignableFrom(requestedType)) {
      return null;
    }
    // Matching types go to Gson's built-in type-hierarchy factory; the raw casts only drop
    // generics so that the wildcard class and adapter fit its signature.
    return com.google.gson.internal.bind.TypeAdapters.newTypeHierarchyFactory((Class) typeHierarchy, (TypeAdapter) adapter).create(context, type);
  }

  @Override public String toString() {
    return "Factory[typeHierarchy=" + typeHierarchy.getName() + ",adapter=" + adapter + "]";
  }
}
