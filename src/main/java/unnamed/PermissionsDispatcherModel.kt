/*
 * Models one annotated type for code generation, holding its JavaPoet and KotlinPoet type names
 * and type variables. It also holds the class names used for the generated class, so a target
 * named MainActivity yields MainActivityPermissionsDispatcher. At construction it gathers the
 * type's methods for each of the four permission annotations into separate lists. It then passes
 * every list through a fixed series of calls on d. Afterwards the find methods pair a
 * NeedsPermission method with its rationale, denied or never-ask-again counterpart through c.a.
 */
package unnamed

import com.squareup.kotlinpoet.asTypeName
import com.squareup.kotlinpoet.asTypeVariableName
import javax.lang.model.element.Element
import javax.lang.model.element.ExecutableElement
import javax.lang.model.element.TypeElement
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.processor.util.c
import permissions.dispatcher.processor.util.d

/**
 * 元素模型对象，根据 @NeedsPermission 注解跟踪方法的相关信息。
 * 捕获目标类以及可能的实例泛型。
 */
class PermissionsDispatcherModel(val element: TypeElement) {

    /** typeName 获取方式: `TypeName.get(element.asType())`. */
    val typeName: com.squareup.javapoet.TypeName = com.squareup.javapoet.TypeName.get(element.asType())

    /** kotlinTypeName 获取方式: `element.asType().asTypeName()`. */
    val kotlinTypeName: com.squareup.kotlinpoet.TypeName = element.asType().asTypeName()

    /** typeVariables 定义: `element.typeParameters.map { TypeVariableName.get(it) }` */
    val typeVariables: List<com.squareup.javapoet.TypeVariableName> =
        element.typeParameters.map { com.squareup.javapoet.TypeVariableName.get(it) }

    /** kotlinTypeVariables 定义: `element.typeParameters.map { it.asTypeVariableName() }` */
    val kotlinTypeVariables: List<com.squareup.kotlinpoet.TypeVariableName> =
        element.typeParameters.map { it.asTypeVariableName() }

    /** simpleName 来自: permissions.dispatcher.processor.util.b.a(element) */
    val simpleName: String = permissions.dispatcher.processor.util.b.a(element)

    /** targetClassName 来自: permissions.dispatcher.processor.util.b.a(element as Element) */
    val targetClassName: String = permissions.dispatcher.processor.util.b.a(element as Element)

    /** generatedClassName 获取方式: `targetClassName + "PermissionsDispatcher"` */
    val generatedClassName = targetClassName + "PermissionsDispatcher"

    /** needsMethods 定义: permissions.dispatcher.processor.util.b.b(element, NeedsPermission::class.java) */
    val needsMethods: List<ExecutableElement> = permissions.dispatcher.processor.util.b.b(element, NeedsPermission::class.java)

    /**
     * Read only by processRationaleMethods and findRationaleMethod; the denied and never-ask-again
     * lists below are used the same way.
     */
    private val rationaleMethods: List<ExecutableElement> = permissions.dispatcher.processor.util.b.b(element, OnShowRationale::class.java)

    private val deniedMethods: List<ExecutableElement> = permissions.dispatcher.processor.util.b.b(element, OnPermissionDenied::class.java)

    private val neverAskAgainMethods: List<ExecutableElement> = permissions.dispatcher.processor.util.b.b(element, OnNeverAskAgain::class.java)

    /**
     * This block must stay below all property initializers, because Kotlin runs initializers and
     * init blocks in declaration order, and the process methods read the lists built above.
     */
    init {
        // All four lists are processed during construction, so this work is finished before any
        // find method can be called on the model.
        processNeedsMethods()
        processRationaleMethods()
        processDeniedMethods()
        processNeverAskAgainMethods()
    }

    private fun processNeedsMethods() {
        // This is the only call in the class that also receives the model itself, alongside the
        // list and its annotation.
        d.a(needsMethods, this@PermissionsDispatcherModel, NeedsPermission::class.java)
        d.b(needsMethods, NeedsPermission::class.java)
        d.a(needsMethods)
        // d.c and the one-argument d.b appear only in processing of NeedsPermission methods.
        d.c(needsMethods, NeedsPermission::class.java)
        d.b(needsMethods)
    }

    private fun processRationaleMethods() {
        d.a(rationaleMethods, OnShowRationale::class.java)
        d.b(rationaleMethods, OnShowRationale::class.java)
        d.a(rationaleMethods)
        // Unlike the denied and never-ask-again lists, which get 0 and null here, rationale
        // methods get 1 and a value that c.a builds from the PermissionRequest class name.
        d.a(rationaleMethods, 1, c.a("permissions.dispatcher.PermissionRequest"))
    }

    private fun processDeniedMethods() {
        d.a(deniedMethods, OnPermissionDenied::class.java)
        d.b(deniedMethods, OnPermissionDenied::class.java)
        d.a(deniedMethods)
        d.a(deniedMethods, 0, null, 4, null)
    }

    private fun processNeverAskAgainMethods() {
        d.a(neverAskAgainMethods, OnNeverAskAgain::class.java)
        d.b(neverAskAgainMethods, OnNeverAskAgain::class.java)
        d.a(neverAskAgainMethods)
        d.a(neverAskAgainMethods, 0, null, 4, null)
        // This extra call is made only for never-ask-again methods.
        d.a(neverAskAgainMethods, null, 2, null)
    }

    /**
     * Returns a nullable result, so callers must handle a NeedsPermission method that has no
     * rationale method; each find method passes its own list and annotation to c.a.
     */
    fun findRationaleMethod(needsElement: ExecutableElement): ExecutableElement? {
        return c.a(needsElement, rationaleMethods, OnShowRationale::class.java)
    }

    fun findDeniedMethod(needsElement: ExecutableElement): ExecutableElement? {
        return c.a(needsElement, deniedMethods, OnPermissionDenied::class.java)
    }

    fun findNeverAskAgainMethod(needsElement: ExecutableElement): ExecutableElement? {
        return c.a(needsElement, neverAskAgainMethods, OnNeverAskAgain::class.java)
    }

}
