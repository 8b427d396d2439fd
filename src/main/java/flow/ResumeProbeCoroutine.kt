/*
 * Offers a suspend invoke that throws NullPointerException on every call.
 */
package flow

class ResumeProbeCoroutine
{
    suspend fun invoke()
    {
        throw NullPointerException()
    }
}
