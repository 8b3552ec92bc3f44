package fortuna.core.jalvedor.domain

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/** The result of an operation that the settings screen runs; the same states as Result2. */
typealias ExecutionResult<T> = Result2<T>

/** Runs [block] when collected: Loading, then Success with its value or Failure with its exception. */
fun <T> resultFlow(block: suspend () -> T): Flow<Result2<T>> =
    flow {
        emit(Result2.Loading)
        val result =
            try {
                Result2.Success(block())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        emit(result)
    }

// The same flow under the names that the view models use.
fun <T> suspendToFlow(block: suspend () -> T): Flow<Result2<T>> = resultFlow(block)

fun <T> executionFlow(block: suspend () -> T): Flow<Result2<T>> = resultFlow(block)

fun <T> executionResultFlow(block: suspend () -> T): Flow<Result2<T>> = resultFlow(block)

fun <T> executionResult(block: suspend () -> T): Flow<ExecutionResult<T>> = resultFlow(block)

/** A state holding no result yet. */
fun <T> emptyResult(): MutableStateFlow<Result2<T>> = MutableStateFlow(Result2.Idle)

fun <T> createExecutionResults(): MutableStateFlow<ExecutionResult<T>> = emptyResult()

/** Writes every result into [state] as it passes. */
fun <T> Flow<Result2<T>>.storeIn(state: MutableStateFlow<in Result2<T>>): Flow<Result2<T>> =
    onEach { state.value = it }

// The same under the names that the view models use.
fun <T> Flow<Result2<T>>.handleResults(state: MutableStateFlow<in Result2<T>>): Flow<Result2<T>> = storeIn(state)

fun <T> Flow<Result2<T>>.publishTo(state: MutableStateFlow<in Result2<T>>): Flow<Result2<T>> = storeIn(state)

fun <T> Flow<ExecutionResult<T>>.bindExecutionResults(state: MutableStateFlow<in ExecutionResult<T>>): Flow<ExecutionResult<T>> =
    storeIn(state)

/** Runs [action] with the data of each success. */
fun <T> Flow<Result2<T>>.onSuccess(action: suspend (T) -> Unit): Flow<Result2<T>> =
    onEach { if (it is Result2.Success) action(it.data) }

fun <T> Flow<ExecutionResult<T>>.onExecutionSuccess(action: suspend (T) -> Unit): Flow<ExecutionResult<T>> =
    onSuccess(action)

/** Runs [action] with every result. */
fun <T> Flow<Result2<T>>.onEachResult(action: suspend (Result2<T>) -> Unit): Flow<Result2<T>> =
    onEach { action(it) }

/** True while any of [results] is loading. */
fun isAnyLoading(vararg results: Flow<Result2<*>>): Flow<Boolean> =
    combine(results.toList()) { values -> values.any { it is Result2.Loading } }

/** The first failure among [results], or null. */
fun firstFailure(vararg results: Flow<Result2<*>>): Flow<Result2.Error?> =
    combine(results.toList()) { values -> values.firstOrNull { it is Result2.Error } as Result2.Error? }
