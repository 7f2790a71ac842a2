/*
 * Runs one of several two-argument lambdas chosen by the int kind, with target and argument as its
 * captured values and intArgument as an integer handed to the chosen call. invoke sends kinds 0 to
 * 7 through invokeComposable, which treats the call's arguments as a Composer and an Int. Any
 * larger kind builds a CategoryArticlesQuery instead. Each branch casts target and argument to the
 * types it needs, so a kind paired with the wrong captured values fails with a ClassCastException
 * at call time.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.telsanex.data.model.news.Category
import java.util.Arrays
import kotlin.jvm.internal.Lambda

/**
 * Several two-argument lambdas share this class; [kind] selects which body runs.
 */
public class ComposableLambdaWrapper : Lambda<Any?>, Function2<Any?, Any?, Any?> {
  public val kind: Int
  public val target: Any?
  public val argument: Any?
  public val intArgument: Int

  public constructor(intArgument: Int, kind: Int, target: Any?, argument: Any?) : super(2) {
    this.kind = kind
    this.target = target
    this.argument = argument
    this.intArgument = intArgument
  }

  /**
   * Fixes kind at 1, the only branch of invokeComposable that reads its changed parameter and the
   * only one that calls itemContent on target.
   */
  public constructor(intArgument: Int, target: LazyItemProvider, argument: Any?) : super(2) {
    this.kind = 1
    this.target = target
    this.intArgument = intArgument
    this.argument = argument
  }

  /**
   * Every branch except kind 1 ignores changed and derives the flags it passes on from
   * intArgument; kind 7 and any other kind above 6 reach the last branch.
   */
  public fun invokeComposable(composer: Composer, changed: Int) {
    val kind = this.kind
    val intArgument = this.intArgument
    val argument = this.argument
    val target = this.target
    when (kind) {
      0 -> {
        CanvasComposables.canvas(
          target as Modifier,
          argument as Function1<*, *>,
          composer,
          KotlinUtils.refreshChangedFlags(intArgument or 1),
        )
        return
      }
      1 -> {
        // If the changed bits masked with 0xb equal 2 and the composer is skipping, the rest of
        // the group is skipped and itemContent is not called.
        if ((changed and 0xb) == 2) {
          val composerImpl = composer as Composer
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        (target as LazyItemProvider).itemContent(intArgument, argument, composer, 64)
        return
      }
      2 -> {
        ScopedContainer.render(
          target as ContainerScope,
          argument as Function2<*, *, *>,
          composer,
          KotlinUtils.refreshChangedFlags(intArgument or 1),
        )
        return
      }
      3 -> {
        val values = target as Array<ProvidedValue<*>>
        // The captured array is copied before it is passed on, so the callee never receives the
        // array held in target.
        LocalProviders.provideAll(
          Arrays.copyOf(values, values.size),
          argument as Function2<*, *, *>,
          composer,
          KotlinUtils.refreshChangedFlags(intArgument or 1),
        )
        return
      }
      4 -> {
        LocalProviders.provide(
          target as ProvidedValue<*>,
          argument as Function2<*, *, *>,
          composer,
          KotlinUtils.refreshChangedFlags(intArgument or 1),
        )
        return
      }
      // Unlike the other branches, the low bit is set on the result of refreshChangedFlags rather
      // than on intArgument before the call.
      5 -> {
        (target as ComposableLambda).invoke(argument, composer, KotlinUtils.refreshChangedFlags(intArgument) or 1)
        return
      }
      6 -> {
        StyledContent.render(
          target as TextStyle,
          argument as Function2<*, *, *>,
          composer,
          KotlinUtils.refreshChangedFlags(intArgument or 1),
        )
        return
      }
      else -> {
        StateContent.show(
          target as ContentState,
          argument as Function1<*, *>,
          composer,
          KotlinUtils.refreshChangedFlags(intArgument or 1),
        )
        return
      }
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      // Kinds 0 to 7 all return Unit after invokeComposable; only a kind of 8 or more reaches the
      // query branch.
      0, 1, 2, 3, 4, 5, 6, 7 -> {
        invokeComposable(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      else -> {
        // Both call arguments must be Numbers and are widened to Long; the repository's data
        // source must be a NewsDataSource, because its client is passed to the query along with
        // the category's apiId and intArgument.
        val firstValue = (p1 as Number).toLong()
        val secondValue = (p2 as Number).toLong()
        val repository = target as CategoryNewsRepository
        val client = (repository.dataSource as NewsDataSource).client
        val apiId = (argument as Category).apiId
        val intArgument = this.intArgument
        val mapper = ArticleMapper(3, repository)
        return CategoryArticlesQuery(
          client,
          apiId,
          intArgument,
          firstValue,
          secondValue,
          QueryResultMapper(mapper, client, 5),
        )
      }
    }
  }
}
