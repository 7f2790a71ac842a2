package unnamed

import `j$`.time.OffsetDateTime

import kotlin.jvm.functions.FunctionN

class LambdaAdapter(
  @JvmField val kind: Int,
  @JvmField val receiver: Any?,
  @JvmField val captured: Any?
) : en4(1), Function1<Any?, Any?> {

  constructor(queries: a00, time: OffsetDateTime) : this(1, time, queries)

  fun mapRow(cursor: ij): Any? {
    when (kind) {
      2 -> {
        val factory = receiver as FunctionN<*>
        val row = arrayOfNulls<Any>(24)
        row[0] = cursor.c(0)!!
        row[1] = cursor.d(1)!!
        row[2] = cursor.d(2)
        row[3] = cursor.d(3)
        row[4] = cursor.d(4)
        row[5] = cursor.d(5)
        row[6] = cursor.d(6)
        row[7] = cursor.d(7)
        row[8] = cursor.a(8)!!
        row[9] = cursor.a(9)
        row[10] = cursor.d(10)
        row[11] = cursor.d(11)
        val number = cursor.c(12)
        row[12] = if (number != null) ((captured as a00).b.c.h(number.toLong()) as Number).toInt() else null
        val queries = captured as a00
        val firstAdapter = queries.b.a
        row[13] = firstAdapter.h(cursor.d(13)!!)
        val listText = cursor.d(14)
        val adapters = queries.b
        row[14] = if (listText != null) adapters.d.h(listText) as List<*> else null
        row[15] = cursor.d(15)
        row[16] = cursor.d(16)
        row[17] = b84.m(cursor, 17, adapters.e)
        val valueText = cursor.d(18)
        row[18] = if (valueText != null) adapters.f.h(valueText) as m43 else null
        row[19] = cursor.d(19)
        row[20] = cursor.d(20)
        row[21] = cursor.d(21)
        row[22] = cursor.d(22)
        row[23] = cursor.a(23)!!
        return factory.invoke(*row)
      }
      4 -> {
        val callback = receiver as Function1<Any?, Any?>
        val number = cursor.c(0)
        var value: Any? = null
        if (number != null) {
          value = ((((captured as jm0).c as ex0).a.h(number.toLong())) as Number).toInt()
        }
        return callback.invoke(value)
      }
      else -> {
        val factory = receiver as Function3<Any?, Any?, Any?, Any?>
        val first = cursor.c(0)!!
        val second = cursor.c(1)!!
        val adapter = ((captured as jm0).c as ll0).b
        val text = cursor.d(2)!!
        return factory.invoke(first, second, adapter.h(text))
      }
    }
  }

  fun resolveClass(name: o46): m31? {
    var navigationElement: m31? = null
    when (kind) {
      7 -> {
        val scope = receiver as wr4
        val contains = (scope.r.invoke() as Set<*>).contains(name)
        val outerClass = scope.n
        if (contains) {
          val context = captured as xt1
          val finder = (context.a as j84).b
          val outerId = d52.f(outerClass)!!
          val nestedId = outerId.d(name)
          val outerJavaClass = scope.o
          val foundClass = finder.a(n74(nestedId, outerJavaClass, 2))
          if (foundClass != null) {
            val descriptor = qr4(context, outerClass, foundClass, null)
            // the class tracker has to be present
            (context.a as j84).s as h14
            navigationElement = descriptor
          }
        } else if ((scope.s.invoke() as Set<*>).contains(name)) {
          val context = captured as xt1
          val generated = jy4()
          ((context.a as j84).x as le1).c(context, outerClass, name, generated)
          val classes = r71.a(generated)
          val count = classes.c()
          if (count != 0) {
            if (count != 1) {
              throw IllegalStateException(
                ("Multiple classes with same name are generated: $classes")
                  .toString()
              )
            }
            navigationElement = b81.d0(classes) as m31
          }
        } else {
          val field = (scope.t.invoke() as Map<*, *>)[name] as mw7?
          if (field != null) {
            val context = captured as xt1
            val storage = context.h()
            val computation = vr4(scope, 2)
            val lazyValue = l25(storage as q25, computation)
            navigationElement = xl2.w0(
              context.h(), scope.n, name, lazyValue,
              qhb.H0(context, field), ((context.a as j84).j as e71).h(field)
            )
          }
        }
      }
      else -> {
        val entries = receiver as pi8
        val entry = (entries.a as Map<*, *>)[name] as nh7?
        if (entry != null) {
          val owner = captured as u52
          navigationElement = xl2.w0(
            owner.l.h(), owner, name, entries.c as rg6,
            l52(owner.l.h(), gd4(11, owner, entry)), by8.a
          )
        }
      }
    }
    return navigationElement
  }

  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        bindStatement(p1 as g09)
        return Unit
      }
      1 -> {
        bindStatement(p1 as g09)
        return Unit
      }
      2 -> return mapRow(p1 as ij)
      3 -> {
        bindStatement(p1 as g09)
        return Unit
      }
      4 -> return mapRow(p1 as ij)
      5 -> {
        bindStatement(p1 as g09)
        return Unit
      }
      6 -> {
        val accessorName = p1 as o46
        val property: ay1 = receiver as qn8
        val collection: Collection<*>
        if (property.name == accessorName) {
          collection = r71.b(property) as Collection<*>
        } else {
          val scope = captured as wr4
          val list = wr4.v(scope, accessorName)
          collection = b81.Y(wr4.w(scope, accessorName), list)
        }
        return collection
      }
      7 -> return resolveClass(p1 as o46)
      8 -> {
        val request = p1 as as4
        val scope = receiver as es4
        val packageName = scope.o.e
        val className = request.a
        val classId = v31(packageName, className)
        val context = captured
        var javaType: j74? = request.b
        val kotlinClass: bm4?
        if (javaType != null) {
          val finder = ((context as xt1).a as j84).c
          tt1.s((scope.b.a as j84).d.c().c)
          val classFinder = finder as yw7
          val fqName = (javaType as fw7).c()
          if (fqName != null) {
            val binaryName = fqName.b()
            val found = p08.V0(classFinder.a, binaryName)
            if (found != null) {
              val binaryClass = oq8.e(found)
              kotlinClass = if (binaryClass != null) bm4(binaryClass) else null
            } else {
              kotlinClass = null
            }
          } else {
            kotlinClass = null
          }
        } else {
          val finder = ((context as xt1).a as j84).c
          val metadataVersion = tt1.s((scope.b.a as j84).d.c().c)
          kotlinClass = (finder as yw7).a(classId, metadataVersion)
        }
        val binaryClass = kotlinClass?.r
        val binaryId = if (binaryClass != null) sv7.a((binaryClass as xw7).a) else null
        var result: Any? = null
        if (binaryId == null || (binaryId.b.e().d() && !binaryId.c)) {
          var lookup: jo7 = cs4.t
          if (binaryClass != null) {
            val binary = binaryClass as xw7
            if ((binary.b.e as dm4) == dm4.CLASS) {
              val deserializer = (scope.b.a as j84).d
              val classData = deserializer.f(binaryClass)
              val descriptor: m31?
              if (classData == null) {
                descriptor = null
              } else {
                val components = deserializer.c()
                val id = sv7.a(binary.a)
                descriptor = components.s.a(id, classData)
              }
              if (descriptor != null) {
                lookup = bs4(descriptor)
              }
            } else {
              lookup = ds4.t
            }
          }
          if (lookup is bs4) {
            result = lookup.t
          } else if (lookup !is ds4) {
            if (lookup !is cs4) {
              throw NoWhenBranchMatchedException()
            }
            if (javaType == null) {
              javaType = ((context as xt1).a as j84).b.a(n74(classId, null, 4))
            }
            val fqName = if (javaType != null) (javaType as fw7).c() else null
            if (fqName != null && !fqName.d() && fqName.e() == scope.o.e) {
              val resolverContext = context as xt1
              val descriptor = qr4(resolverContext, scope.o, javaType!!, null)
              // the class tracker has to be present
              (resolverContext.a as j84).s as h14
              result = descriptor
            }
          }
        }
        return result
      }
      9 -> {
        val index = (p1 as Number).toInt()
        val overrides = receiver as fs9?
        var qualifiers: z84?
        if (overrides != null) {
          val byIndex = overrides.a
          if (byIndex != null) {
            qualifiers = (byIndex as Map<*, *>)[index] as z84?
            if (qualifiers != null) {
              return qualifiers
            }
          }
        }
        val defaults = captured as Array<z84>
        qualifiers = if (index >= 0 && index <= wy.u(defaults)) defaults[index] else z84.e
        return qualifiers
      }
      10 -> {
        val resolver = receiver as se3
        val type = (captured as y3).a
        val annotation = p1 as lo
        if (annotation is xa7) {
          annotation.a()
        }
        if (annotation is mr4) {
          ((resolver.e as xt1).a as j84).t!!
          if (annotation.g || (resolver.f as po) == po.TYPE_PARAMETER_BOUNDS) {
            return true
          }
        }
        if (type != null) {
          val kotlinType = type as qm4
          val classifier = kotlinType.y0().a()
          if (classifier != null && am4.r(classifier) != null) {
            val annotations = resolver.c()
            val argument = annotations.c(annotation, i19.t)
            if (argument != null) {
              val targets = annotations.a(argument, false)
              if (!targets.isEmpty()) {
                for (target in targets) {
                  if ((target as String?) == "TYPE") {
                    ((resolver.e as xt1).a as j84).t!!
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
        val typeAndQualifiers = p1 as y3
        val resolver = receiver as se3
        val context = captured
        if (resolver.c) {
          val type = typeAndQualifiers.a
          if (type != null && (context as qt9).i(type)) {
            return null
          }
        }
        val type = typeAndQualifiers.a
        if (type != null) {
          val system = context as qt9
          val constructor = system.c0(type)
          if (constructor != null) {
            val parameters = system.n(constructor)
            if (parameters != null) {
              val parameterList = parameters as Iterable<*>
              val argumentList = system.I(type) as Iterable<*>
              val parameterIterator = parameterList.iterator()
              val argumentIterator = argumentList.iterator()
              val size = Math.min(t71.o(parameterList, 10), t71.o(argumentList, 10))
              val result = ArrayList<Any?>(size)
              while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                val parameter = parameterIterator.next()
                val argument = argumentIterator.next() as gt9
                val typeParameter = parameter as ys9
                val isStar = system.f(argument)
                val qualifiers = typeAndQualifiers.b
                val item: y3
                if (isStar) {
                  item = y3(null, qualifiers, typeParameter)
                } else {
                  val argumentType = system.c(argument)
                  val annotationResolver = resolver.c()
                  val merged = annotationResolver.b(qualifiers, argumentType.annotations)
                  item = y3(argumentType, merged, typeParameter)
                }
                result.add(item)
              }
              return result
            }
          }
        }
        return null
      }
      12 -> return resolveClass(p1 as o46)
      13 -> {
        (receiver as cj3).c.removeCallbacks(captured as Runnable)
        return Unit
      }
      14 -> {
        (receiver as m46).g(captured)
        return Unit
      }
      15 -> {
        val connection = receiver as n92
        val editor = captured as b92
        synchronized(connection) {
          editor.j()
        }
        return Unit
      }
      16 -> {
        bindStatement(p1 as g09)
        return Unit
      }
      else -> return mapRow(p1 as ij)
    }
  }

  fun bindStatement(g: g09) {
    when (kind) {
      0 -> {
        val p = receiver as od6
        g.b(0, p.b)
        g.c(1, (((captured as a00).c as lb7).b as w81).g(p.c) as Long?)
        g.c(2, p.d)
      }
      1 -> g.b(0, (captured as a00).b.a.g(receiver as OffsetDateTime) as String?)
      3 -> {
        g.f(0, receiver as Boolean?)
        g.b(1, captured as String?)
      }
      5 -> {
        val row = receiver as ye8
        g.b(0, row.b)
        g.c(1, (((captured as jm0).c as lb7).b as w81).g(row.c) as Long?)
        g.b(2, row.d)
      }
      else -> {
        val adapter = ((receiver as jm0).c as ll0).a
        val row = captured as gn9
        g.c(0, adapter.g(row.b) as Long?)
        g.c(1, row.c)
      }
    }
  }
}
