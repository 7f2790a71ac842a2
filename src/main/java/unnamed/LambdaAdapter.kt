/*
 * Packs many one-argument callbacks into one class: the integer kind picks which branch runs, and
 * receiver and captured hold the two values that branch needs. The SQL kinds either fill a
 * prepared statement's parameters through bindStatement or turn a cursor row into a result through
 * mapRow, using column adapters held by the query object to encode and decode. Other kinds resolve
 * nested, generated or enum-entry class descriptors through resolveClass, look up classes in a
 * package, pick type qualifiers by index, or run Handler and Runnable actions. The kind must match
 * the types stored in receiver and captured, because every branch casts them without checking.
 */
package unnamed

import android.os.Handler
import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import com.telsanex.data.model.news.NewsItem
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotationsKt
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import kotlin.jvm.functions.FunctionN

/**
 * kind is fixed at construction, so an instance always takes the same branch in invoke, mapRow,
 * bindStatement and resolveClass; the superclass is given arity 1.
 */
@Suppress("UNCHECKED_CAST")
class LambdaAdapter(
  @JvmField val kind: Int,
  @JvmField val receiver: Any?,
  @JvmField val captured: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /** Binds the purge's cutoff date of the news (PurgeOldNews). */
  constructor(queries: NewsQueries, time: OffsetDateTime) : this(1, time, queries)

  /**
   * Dispatches on kind: kind 2 builds a 24-value row for a factory, kind 4 passes one decoded
   * number to a callback, and every other kind passes three decoded columns to a three-argument
   * factory. Each column read with !! throws NullPointerException if the cursor holds null there.
   */
  fun mapRow(cursor: SqlCursor): Any? {
    when (kind) {
      2 -> {
        val factory = receiver as FunctionN<*>
        // The array length and column order must match the factory's parameters exactly, because
        // the array is spread into them by position.
        val row = arrayOfNulls<Any>(24)
        row[0] = cursor.getLong(0)!!
        row[1] = cursor.getString(1)!!
        row[2] = cursor.getString(2)
        row[3] = cursor.getString(3)
        row[4] = cursor.getString(4)
        row[5] = cursor.getString(5)
        row[6] = cursor.getString(6)
        row[7] = cursor.getString(7)
        row[8] = cursor.getBoolean(8)!!
        row[9] = cursor.getBoolean(9)
        row[10] = cursor.getString(10)
        row[11] = cursor.getString(11)
        val number = cursor.getLong(12)
        // The Long is narrowed to Int with toInt, so a value outside Int range keeps only its low
        // 32 bits, e.g. 4294967301 becomes 5; null stays null.
        row[12] = if (number != null) number.toInt() else null
        val queries = captured as NewsQueries
        val dateAdapter = queries.newsAdapter.publicationDateAdapter
        // Column 13 must be non-null; its text is decoded into a date by the publication date
        // adapter that bindStatement's kind 1 also uses for encoding.
        row[13] = dateAdapter.decode(cursor.getString(13)!!)
        val listText = cursor.getString(14)
        val adapters = queries.newsAdapter
        // A null authors column yields null without calling the adapter.
        row[14] = if (listText != null) adapters.authorsAdapter.decode(listText) as List<*> else null
        row[15] = cursor.getString(15)
        row[16] = cursor.getString(16)
        // The Double is narrowed to Float, and null stays null.
        row[17] = cursor.getDouble(17)?.toFloat()
        val valueText = cursor.getString(18)
        // The text is split on commas, and the first part and, if present, the second are parsed
        // as doubles, with unparsable parts becoming null. For example "0.5,0.25" gives
        // FocusPoint(0.5, 0.25) and "0.5" gives FocusPoint(0.5, null).
        row[18] = if (valueText != null) valueText.split(",").let { FocusPoint(it[0].toDoubleOrNull(), it.getOrNull(1)?.toDoubleOrNull()) } else null
        row[19] = cursor.getString(19)
        row[20] = cursor.getString(20)
        row[21] = cursor.getString(21)
        row[22] = cursor.getString(22)
        row[23] = cursor.getBoolean(23)!!
        // The spread operator passes the 24 values as separate arguments to the FunctionN factory.
        return factory.invoke(*row)
      }
      4 -> {
        val callback = receiver as Function1<Any?, Any?>
        val number = cursor.getLong(0)
        var value: Any? = null
        if (number != null) {
          // The stored Long is decoded by the table's single adapter and the result narrowed to
          // Int, so the adapter must return a Number. A null column skips decoding and the
          // callback receives null.
          value = ((((captured as TableQueries).adapters as ColumnAdapterHolder).adapter.decode(number.toLong())) as Number).toInt()
        }
        return callback.invoke(value)
      }
      else -> {
        val factory = receiver as Function3<Any?, Any?, Any?, Any?>
        val first = cursor.getLong(0)!!
        val second = cursor.getLong(1)!!
        // Only the second adapter of the pair decodes here; the two Long columns and text column 2
        // must all be non-null.
        val adapter = ((captured as TableQueries).adapters as ColumnAdapterPair).second
        val text = cursor.getString(2)!!
        return factory.invoke(first, second, adapter.decode(text))
      }
    }
  }

  /**
   * Finds a class descriptor for a name, or returns null when nothing matches. Kind 7 searches a
   * Java member scope in a fixed order: real nested Java classes, then classes from the synthetic
   * parts provider, then enum entries. Any other kind looks only at deserialized enum entry
   * protos.
   */
  fun resolveClass(name: Name): ClassDescriptor? {
    var resolvedClass: ClassDescriptor? = null
    when (kind) {
      7 -> {
        val scope = receiver as JavaMemberScopeRef
        // A name in the nested class index takes priority, so a generated class or enum entry with
        // the same name is never reached.
        val contains = (scope.nestedClassIndex.invoke() as Set<*>).contains(name)
        val outerClass = scope.ownerDescriptor
        if (contains) {
          val context = captured as LazyJavaResolverContext
          val finder = context.components.finder
          val outerId = DescriptorUtilsKt.getClassId(outerClass)!!
          val nestedId = outerId.createNestedClassId(name)
          val outerJavaClass = scope.jClass
          // The request carries the outer Java class so the finder can locate the nested class
          // relative to it; a null result leaves the answer null.
          val foundClass = finder.findClass(JavaClassFinder.Request(nestedId, null, outerJavaClass))
          if (foundClass != null) {
            // The new descriptor is owned by the outer class and is reported to the tracker before
            // it is returned.
            val descriptor = LazyJavaClassDescriptor(context, outerClass, foundClass, null)
            // the class tracker has to be present
            context.components.javaClassesTracker.reportClass(descriptor)
            resolvedClass = descriptor
          }
        } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
          val context = captured as LazyJavaResolverContext
          val generated = ArrayList<ClassDescriptor>()
          // The provider appends into the supplied list, which is then copied before its size is
          // checked.
          context.components.syntheticPartsProvider.generateNestedClass(outerClass, name, generated, context)
          val classes = generated.toList()
          val count = classes.size
          // Zero generated classes means no match and null, exactly one is returned, and two or
          // more throw, so a provider must produce at most one class per name.
          if (count != 0) {
            if (count != 1) {
              throw IllegalStateException(
                ("Multiple classes with same name are generated: $classes")
                  .toString()
              )
            }
            resolvedClass = classes.single()
          }
        } else {
          // Enum entries come from a name-to-field map; a missing name leaves the result null.
          val field = scope.enumEntryIndex.invoke()[name]
          if (field != null) {
            val context = captured as LazyJavaResolverContext
            val storage = context.storageManager
            val computation = scope.enumMemberNames
            // The enum member names are wrapped in a lazy value from the storage manager, which
            // must be a LockBasedStorageManager or the cast fails.
            val lazyValue = (storage as LockBasedStorageManager).createLazyValue(computation)
            resolvedClass = EnumEntrySyntheticClassDescriptor.create(
              context.storageManager, scope.ownerDescriptor, name, lazyValue,
              LazyJavaAnnotationsKt.resolveAnnotations(context, field), context.components.sourceElementFactory.source(field)
            )
          }
        }
      }
      else -> {
        // An entry exists only if its proto is in the map; its annotations load from the proto
        // lazily, on first use, and the descriptor has no source element.
        val entries = receiver as EnumEntriesRef
        val entry = entries.enumEntryProtos[name]
        if (entry != null) {
          val owner = captured as DeserializedClassDescriptor
          resolvedClass = EnumEntrySyntheticClassDescriptor.create(
            owner.c.storageManager, owner, name, entries.enumMemberNames,
            DeserializedAnnotations(owner.c.storageManager) { entries.loadAnnotations(entry) }, SourceElement.NO_SOURCE
          )
        }
      }
    }
    return resolvedClass
  }

  /**
   * Serves callers that hold this as a plain function: binding kinds return Unit after filling the
   * statement, cursor kinds return the mapped row, and the remaining kinds return the result of
   * their own lookup or action. Any kind above 16 falls into mapRow.
   */
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        bindStatement(p1 as SqlPreparedStatement)
        return Unit
      }
      1 -> {
        bindStatement(p1 as SqlPreparedStatement)
        return Unit
      }
      2 -> return mapRow(p1 as SqlCursor)
      3 -> {
        bindStatement(p1 as SqlPreparedStatement)
        return Unit
      }
      4 -> return mapRow(p1 as SqlCursor)
      5 -> {
        bindStatement(p1 as SqlPreparedStatement)
        return Unit
      }
      // Returns a one-element list when the stored function's own name equals the requested name;
      // otherwise returns the scope's methods of that name followed by the matches found in
      // supertypes.
      6 -> {
        val accessorName = p1 as Name
        val property: FunctionDescriptor = receiver as SimpleFunctionDescriptor
        val collection: Collection<*>
        if (property.name == accessorName) {
          collection = listOf(property)
        } else {
          val scope = captured as JavaMemberScopeRef
          val list = scope.searchMethodsInSupertypes(accessorName)
          collection = scope.searchMethodsByName(accessorName) + list
        }
        return collection
      }
      7 -> return resolveClass(p1 as Name)
      8 -> {
        // Resolves a class in a package scope, first from a compiled Kotlin binary and then as a
        // plain Java class.
        val request = p1 as FindClassRequest
        val scope = receiver as JavaPackageScopeRef
        val packageName = scope.ownerDescriptor.fqName
        val className = request.name
        val classId = ClassId(packageName, className)
        val context = captured as LazyJavaResolverContext
        var javaType: JavaClass? = request.javaClass
        val finder = context.components.kotlinClassFinder
        // A Java class already carried by the request is looked up directly; otherwise the search
        // uses the package-qualified ClassId. Both lookups pass the scope's metadata version.
        val found = if (javaType != null) {
          finder.findKotlinClassOrContent(javaType, scope.metadataVersion)
        } else {
          finder.findKotlinClassOrContent(classId, scope.metadataVersion)
        }
        val kotlinClass = found as? KotlinClassFinder.Result.KotlinClass
        val binaryClass = kotlinClass?.kotlinJvmBinaryClass
        val binaryId = binaryClass?.classId
        var result: Any? = null
        // Nested or local binaries are never resolved here and yield null, while a missing binary
        // or a top-level one goes on.
        if (binaryId == null || (!binaryId.isNestedClass && !binaryId.isLocal)) {
          var lookup: ClassLookupResult = ClassLookupResult.NotFound
          if (binaryClass != null) {
            // Only CLASS headers are deserialized into descriptors; any other header kind marks
            // the result synthetic, which skips the Java lookup and returns null.
            if (binaryClass.classHeader.kind == KotlinClassHeader.Kind.CLASS) {
              val descriptor = context.components.deserializedDescriptorResolver.resolveClass(binaryClass)
              if (descriptor != null) {
                lookup = ClassLookupResult.Found(descriptor)
              }
            } else {
              lookup = ClassLookupResult.SyntheticClass
            }
          }
          if (lookup is ClassLookupResult.Found) {
            result = lookup.descriptor
          } else if (lookup !is ClassLookupResult.SyntheticClass) {
            // The Java class finder is asked only when the request carried no Java class.
            if (javaType == null) {
              javaType = context.components.finder.findClass(JavaClassFinder.Request(classId, null, null))
            }
            val fqName = javaType?.fqName
            // The Java class is accepted only if it sits directly in this package, e.g. a.b.C in
            // package a.b passes, while a.b.c.D or a root name does not.
            if (fqName != null && !fqName.isRoot && fqName.parent() == packageName) {
              val descriptor = LazyJavaClassDescriptor(context, scope.ownerDescriptor, javaType!!, null)
              // the class tracker has to be present
              context.components.javaClassesTracker.reportClass(descriptor)
              result = descriptor
            }
          }
        }
        return result
      }
      9 -> {
        // Picks qualifiers for a type position: an explicit entry in the enhancement map wins,
        // then the default array entry, then empty qualifiers when the index is out of range. With
        // three defaults and no map entry, index 2 gives defaults[2] and index 5 gives an
        // all-null, all-false set.
        val index = (p1 as Number).toInt()
        val overrides = receiver as TypeEnhancementInfo?
        var qualifiers: JavaTypeQualifiers?
        if (overrides != null) {
          val byIndex = overrides.map
          if (byIndex != null) {
            qualifiers = byIndex[index]
            if (qualifiers != null) {
              return qualifiers
            }
          }
        }
        val defaults = captured as Array<JavaTypeQualifiers>
        qualifiers = if (index >= 0 && index <= defaults.lastIndex) defaults[index] else JavaTypeQualifiers(null, null, false, false, false)
        return qualifiers
      }
      10 -> {
        // Decides whether an annotation counts as a type-use annotation for this type. It is true
        // for freshly supported type-use annotations or in a type-parameter-bounds container;
        // otherwise it is true only for primitive array types whose annotation's Target lists
        // TYPE.
        val resolver = receiver as SignaturePartsRef
        val type = (captured as TypeAndQualifiers).type
        val annotation = p1 as AnnotationDescriptor
        if (annotation is PossiblyExternalAnnotationDescriptor) {
          annotation.isIdeExternalAnnotation
        }
        if (annotation is LazyJavaAnnotationDescriptor) {
          resolver.containerContext.components.settings
          if (annotation.isFreshlySupportedTypeUseAnnotation || resolver.containerApplicabilityType == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
            return true
          }
        }
        if (type != null) {
          val kotlinType = type as KotlinType
          val classifier = kotlinType.constructor.declarationDescriptor
          if (classifier != null && KotlinBuiltIns.getPrimitiveArrayType(classifier) != null) {
            val argument = resolver.findAnnotation(annotation, JvmAnnotationNames.TARGET_ANNOTATION)
            if (argument != null) {
              val targets = resolver.enumArguments(argument, false)
              // A Target with at least one value returns true on finding TYPE and false otherwise;
              // a missing or empty Target also ends in false.
              if (targets.any()) {
                for (target in targets) {
                  if ((target as String?) == "TYPE") {
                    resolver.containerContext.components.settings
                    return true
                  }
                }
                return false
              }
            }
          }
        }
        return false
      }
      11 -> {
        // Expands a type into one TypeAndQualifiers per type argument, pairing each argument with
        // its type parameter in order. It returns null for a missing type, constructor or
        // parameter list, or for a raw type when raw arguments are skipped.
        val typeAndQualifiers = p1 as TypeAndQualifiers
        val resolver = receiver as SignaturePartsRef
        val context = captured
        if (resolver.skipRawTypeArguments) {
          val type = typeAndQualifiers.type
          if (type != null && (context as TypeSystemContext).isRawType(type)) {
            return null
          }
        }
        val type = typeAndQualifiers.type
        if (type != null) {
          val system = context as TypeSystemContext
          val constructor = system.typeConstructor(type)
          if (constructor != null) {
            val parameters = system.getParameters(constructor)
            if (parameters != null) {
              val parameterList = parameters as Iterable<*>
              val argumentList = system.getArguments(type) as Iterable<*>
              val parameterIterator = parameterList.iterator()
              val argumentIterator = argumentList.iterator()
              // Items are produced only up to the shorter list, e.g. 2 parameters and 3 arguments
              // give 2 items.
              val size = Math.min(parameterList.count(), argumentList.count())
              val result = ArrayList<Any?>(size)
              while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                val parameter = parameterIterator.next()
                val argument = argumentIterator.next() as kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
                val typeParameter = parameter as kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
                val isStar = system.isStarProjection(argument)
                val qualifiers = typeAndQualifiers.defaultQualifiers
                val item: TypeAndQualifiers
                // Star projections carry no type but keep the parent's default qualifiers; other
                // arguments merge those defaults with the argument type's own annotations.
                if (isStar) {
                  item = TypeAndQualifiers(null, qualifiers, typeParameter)
                } else {
                  val argumentType = system.getType(argument)
                  val merged = resolver.mergeDefaultQualifiers(qualifiers, (argumentType as KotlinType).annotations)
                  item = TypeAndQualifiers(argumentType, merged, typeParameter)
                }
                result.add(item)
              }
              return result
            }
          }
        }
        return null
      }
      // Kind 12 shares resolveClass, where it takes the deserialized enum-entry path.
      12 -> return resolveClass(p1 as Name)
      13 -> {
        (receiver as Handler).removeCallbacks(captured as Runnable)
        return Unit
      }
      14 -> {
        (receiver as (Any?) -> Unit).invoke(captured)
        return Unit
      }
      15 -> {
        val connection = receiver as Any
        val editor = captured as Runnable
        // Runs the captured Runnable while holding the receiver's monitor, so it cannot overlap
        // other code synchronized on the same object.
        synchronized(connection) {
          editor.run()
        }
        return Unit
      }
      16 -> {
        bindStatement(p1 as SqlPreparedStatement)
        return Unit
      }
      else -> return mapRow(p1 as SqlCursor)
    }
  }

  /**
   * Binds parameters by zero-based position from the values in receiver and captured. Kinds 0 and
   * 5 bind a Triple whose middle value the table's adapter encodes to a Long, kind 1 binds an
   * encoded date, kind 3 binds a flag and text, and any other kind binds an encoded Pair first
   * value and a Long.
   */
  fun bindStatement(statement: SqlPreparedStatement) {
    when (kind) {
      0 -> {
        val row = receiver as Triple<String?, Any, Long?>
        statement.bindString(0, row.first)
        // The adapter's encoded value must be a Long or null, or the cast throws.
        statement.bindLong(1, ((captured as TableQueries).adapters as ColumnAdapterHolder).adapter.encode(row.second) as Long?)
        statement.bindLong(2, row.third)
      }
      // The cutoff is encoded by the same adapter that decodes publication dates in mapRow, so
      // both directions use one text format.
      1 -> statement.bindString(0, (captured as NewsQueries).newsAdapter.publicationDateAdapter.encode(receiver as OffsetDateTime))
      3 -> {
        statement.bindBoolean(0, receiver as Boolean?)
        statement.bindString(1, captured as String?)
      }
      5 -> {
        val row = receiver as Triple<String?, Any, String?>
        statement.bindString(0, row.first)
        statement.bindLong(1, ((captured as TableQueries).adapters as ColumnAdapterHolder).adapter.encode(row.second) as Long?)
        statement.bindString(2, row.third)
      }
      else -> {
        // Encodes with the first adapter of the pair, while mapRow's default branch decodes with
        // the second.
        val adapter = ((receiver as TableQueries).adapters as ColumnAdapterPair).first
        val row = captured as Pair<Any, Long?>
        statement.bindLong(0, adapter.encode(row.first) as Long?)
        statement.bindLong(1, row.second)
      }
    }
  }
}
