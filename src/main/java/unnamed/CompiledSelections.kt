/*
 * Wraps Apollo's compiled-selection builders as plain functions, so a field, fragment or argument
 * is built in one call. Each call takes its name, type or type condition together with lists of
 * conditions, arguments and child selections. Each pair of names builds identical objects, and the
 * type helpers wrap a CompiledType as non-null or as a list.
 */
package unnamed

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.list as apolloList
import com.apollographql.apollo.api.notNull

// Apollo's compiled selections (the selection tree of an operation, as its generated code builds
// it), under the names the content queries' selections call them.

fun FieldSelection(
    name: String,
    type: CompiledType,
    alias: String?,
    condition: List<CompiledCondition>,
    arguments: List<CompiledArgument>,
    selections: List<CompiledSelection>,
): CompiledField = CompiledField.Builder(name, type).alias(alias).condition(condition).arguments(arguments).selections(selections).build()

/**
 * Delegates to FieldSelection, so both names yield the same CompiledField.
 */
fun Field(
    name: String,
    type: CompiledType,
    alias: String?,
    condition: List<CompiledCondition>,
    arguments: List<CompiledArgument>,
    selections: List<CompiledSelection>,
): CompiledField = FieldSelection(name, type, alias, condition, arguments, selections)

/**
 * typeCondition names the type the fragment applies to, and possibleTypes lists the concrete types
 * it matches.
 */
fun FragmentSelection(
    typeCondition: String,
    possibleTypes: List<String>,
    condition: List<CompiledCondition>,
    selections: List<CompiledSelection>,
): CompiledFragment = CompiledFragment.Builder(typeCondition, possibleTypes).condition(condition).selections(selections).build()

/**
 * Uses the same builder as FragmentSelection.
 */
fun InlineFragment(
    typeCondition: String,
    possibleTypes: List<String>,
    condition: List<CompiledCondition>,
    selections: List<CompiledSelection>,
): CompiledFragment = FragmentSelection(typeCondition, possibleTypes, condition, selections)

/**
 * The definition carries the name and the isKey and isPagination flags; the value is attached to
 * the argument separately.
 */
fun FieldArgument(name: String, value: Any?, isKey: Boolean, isPagination: Boolean): CompiledArgument =
    CompiledArgument.Builder(CompiledArgumentDefinition.Builder(name).isKey(isKey).isPagination(isPagination).build())
        .value(value)
        .build()

fun Argument(name: String, value: Any?, isKey: Boolean, isPagination: Boolean): CompiledArgument =
    FieldArgument(name, value, isKey, isPagination)

/**
 * Wraps a type as non-null; for example, StringScalar.type.nonNullType() is String!, as in the
 * Category id field.
 */
fun CompiledType.nonNullType(): CompiledType = notNull()

/**
 * Wraps a type as a list: list(nonNull(t)) gives [t!], and nonNull(list(t)) gives [t]!.
 */
fun CompiledType.listType(): CompiledType = apolloList()

fun nonNull(type: CompiledType): CompiledType = type.notNull()

fun list(type: CompiledType): CompiledType = type.apolloList()
